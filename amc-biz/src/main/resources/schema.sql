CREATE TABLE IF NOT EXISTS amc_system (
    id BIGINT NOT NULL PRIMARY KEY,
    create_time DATETIME(6),
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128) NOT NULL,
    type INT,
    default_org_account_id BIGINT
);

CREATE TABLE IF NOT EXISTS amc_application (
    id BIGINT NOT NULL PRIMARY KEY,
    create_time DATETIME(6),
    name VARCHAR(128) NOT NULL,
    access_id VARCHAR(64),
    access_secret VARCHAR(64),
    biz_code VARCHAR(64) NOT NULL,
    full_name VARCHAR(255) NOT NULL,
    application_group TINYINT(1),
    group_application_id BIGINT,
    type INT NOT NULL,
    client_type INT NOT NULL,
    logo VARCHAR(512),
    start_url_type INT,
    start_url VARCHAR(512),
    system_id BIGINT NOT NULL,
    pid BIGINT
);

CREATE TABLE IF NOT EXISTS amc_module (
    id BIGINT NOT NULL PRIMARY KEY,
    create_time DATETIME(6),
    application_id BIGINT NOT NULL,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128) NOT NULL,
    biz_type INT NOT NULL,
    biz_id BIGINT,
    status INT,
    pid BIGINT,
    sort INT,
    init_id BIGINT,
    org_account_id BIGINT
);

CREATE TABLE IF NOT EXISTS amc_permission (
    id BIGINT NOT NULL PRIMARY KEY,
    create_time DATETIME(6),
    module_id BIGINT NOT NULL,
    application_id BIGINT,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128) NOT NULL,
    type INT NOT NULL,
    status INT,
    init_id BIGINT,
    org_account_id BIGINT
);

CREATE TABLE IF NOT EXISTS amc_role (
    id BIGINT NOT NULL PRIMARY KEY,
    create_time DATETIME(6),
    system_id BIGINT NOT NULL,
    pid BIGINT,
    code VARCHAR(64) NOT NULL,
    name VARCHAR(128) NOT NULL,
    type INT NOT NULL,
    status INT,
    introduce VARCHAR(512),
    init_id BIGINT,
    org_account_id BIGINT
);

CREATE TABLE IF NOT EXISTS amc_role_permission (
    id BIGINT NOT NULL PRIMARY KEY,
    create_time DATETIME(6),
    role_id BIGINT NOT NULL,
    application_id BIGINT,
    module_id BIGINT,
    permission_id BIGINT,
    type INT NOT NULL,
    init_id BIGINT,
    org_account_id BIGINT
);

CREATE TABLE IF NOT EXISTS amc_client_version (
    id BIGINT NOT NULL PRIMARY KEY,
    create_time DATETIME(6),
    application_id BIGINT,
    type_ VARCHAR(32) NOT NULL,
    package_name VARCHAR(255) NOT NULL,
    client_version VARCHAR(64) NOT NULL,
    minimum_version VARCHAR(64),
    url_ VARCHAR(1024),
    url2_ VARCHAR(1024),
    url3_ TEXT,
    message_ TEXT,
    is_force TINYINT(1),
    size_ INT,
    md5_ VARCHAR(64),
    state_ INT
);

CREATE TABLE IF NOT EXISTS amc_user_client_record (
    id BIGINT NOT NULL PRIMARY KEY,
    create_time DATETIME(6),
    user_id BIGINT,
    type_ VARCHAR(32) NOT NULL,
    package_name VARCHAR(255) NOT NULL,
    client_version VARCHAR(64) NOT NULL,
    application_id BIGINT
);
